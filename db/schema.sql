-- The database and account that local.properties names
CREATE DATABASE IF NOT EXISTS test;
CREATE USER IF NOT EXISTS 'sample_user'@'localhost' IDENTIFIED BY '<password>';
GRANT ALL ON test.* TO 'sample_user'@'localhost';
